// Stand-in for the shrunk kotlin Function0: a real kotlin Function0 (implementers write invoke()).
package k.l.b;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
}
