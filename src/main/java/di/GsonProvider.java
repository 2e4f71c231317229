package di;

public final class GsonProvider implements lw.e_2<com.google.gson.f_2> {

    private static final class SingletonHolder {
        static final GsonProvider INSTANCE = new GsonProvider();
    }

    public static GsonProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static com.google.gson.f_2 provideGson() {
        return lw.j.f(ScannerCommand.Companion.provideGson());
    }

    @Override
    public com.google.gson.f_2 get() {
        return provideGson();
    }
}
