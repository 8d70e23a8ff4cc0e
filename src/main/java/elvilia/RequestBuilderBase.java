/*
 * BaseException subtype whose constructor ignores the RequestSpec and calls the no-argument super
 * constructor.
 */
package elvilia;

public class RequestBuilderBase extends BaseException {

    public RequestBuilderBase(RequestSpec request) {
        super();
    }
}
