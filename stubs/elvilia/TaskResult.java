package elvilia;

/** Stand-in for the Alipay SDK's task result (no members are used). */
public class TaskResult {
}
