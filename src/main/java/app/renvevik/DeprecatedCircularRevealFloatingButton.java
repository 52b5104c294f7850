package app.renvevik;

/**
 * Deprecated empty subclass. All of its behavior comes from x8.a unchanged.
 */
@Deprecated
public class DeprecatedCircularRevealFloatingButton extends x8.a {


}
