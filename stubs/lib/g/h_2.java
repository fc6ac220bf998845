// Stand-in for RxJava's shrunk Observer: onCompleted, onError and onNext of Object.
package g;

public interface h_2 extends rx.Observer<Object> {
}
