package elvilia;

/** Stand-in for the Alipay SDK's task owner (no members are used). */
public class TaskOwner {
}
