// Stand-in for BadgeView's Badge: number, background colour and padding of a badge.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int colour);

    Badge setBadgePadding(float padding, boolean isDp);
}
