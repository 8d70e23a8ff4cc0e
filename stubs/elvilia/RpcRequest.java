package elvilia;

/** Stand-in for the Alipay security module's RPC request (no members are used). */
public class RpcRequest {
}
