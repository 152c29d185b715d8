package unnamed;

/**
 * ADAS box information in the data object of its reply.
 */
public class AdasInfo {
}
