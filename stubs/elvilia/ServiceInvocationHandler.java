package elvilia;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Stand-in for the mRPC invocation: no RPC gateway can be reached here, so every call fails with an RpcException. */
public final class ServiceInvocationHandler implements InvocationHandler {
    public final ContextRequestHandler handler;
    public final Class<?> api;
    public final Object options;

    public ServiceInvocationHandler(ContextRequestHandler handler, Class<?> api, Object options) {
        this.handler = handler;
        this.api = api;
        this.options = options;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        RpcOperation operation = method.getAnnotation(RpcOperation.class);
        throw new RpcException("no RPC gateway for " + (operation != null ? operation.value() : method.getName()));
    }
}
