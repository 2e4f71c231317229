package json;

/** The default JSON mapper that AppModule provides. */
public class JsonMapperImpl implements JsonMapper {
}
