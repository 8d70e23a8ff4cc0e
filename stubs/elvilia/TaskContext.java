package elvilia;

/** Stand-in for the Alipay SDK's task context (no members are used). */
public class TaskContext {
}
