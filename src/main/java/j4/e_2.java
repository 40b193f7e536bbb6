package j4;

/**
 * Marker parameter that tells a synthetic constructor apart from the plain one.
 */
public final class e_2 {
}
