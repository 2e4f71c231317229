package json;

/** Maps objects to and from JSON. */
public interface JsonMapper {
}
