// Stand-in for RxJava's shrunk Action1: call(Object).
package g.d;

public interface c_2 extends rx.functions.Action1<Object> {
}
