package app.renvevik;

/**
 * Deprecated empty subclass. All of its behavior comes from w8.b_2 unchanged.
 */
@Deprecated
public class DeprecatedCircularRevealWidget extends w8.b_2 {

}
