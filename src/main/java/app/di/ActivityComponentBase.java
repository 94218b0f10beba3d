package app.di;

/**
 * Has no members; concrete subclasses supply the methods of all three interfaces.
 */
public abstract class ActivityComponentBase implements w5.a_2, z5.a_2, HostActivityMembersInjector {
}
