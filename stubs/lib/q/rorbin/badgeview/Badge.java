// Stand-in for BadgeView's Badge: number, background colour and padding of a badge.
package q.rorbin.badgeview;

public interface Badge {
    Badge a(int number);

    Badge b(int colour);

    Badge c(float padding, boolean isDp);
}
