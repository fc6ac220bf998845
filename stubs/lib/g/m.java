// Stand-in for RxJava's shrunk Subscriber: an rx.Subscriber of Object usable as h_2.
package g;

public abstract class m extends rx.Subscriber<Object> implements h_2 {
}
