package elvilia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the mRPC operation name annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcOperation {
    String value();
}
