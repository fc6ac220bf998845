// Stand-in for RxJava's shrunk Subscription: what subscribing returns.
package g;

public interface n extends rx.Subscription {
}
