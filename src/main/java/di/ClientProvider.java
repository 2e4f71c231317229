package di;

import g70.x;

public final class ClientProvider implements lw.e_2<x.b> {
    private final lw.k<com.google.gson.f_2> provider;

    public ClientProvider(lw.k<com.google.gson.f_2> provider) {
        this.provider = provider;
    }

    public static ClientProvider create(lw.k<com.google.gson.f_2> provider) {
        return new ClientProvider(provider);
    }

    public static x.b provideClient(com.google.gson.f_2 gson) {
        return lw.j.f(ScannerCommand.Companion.provideRestBuilder(gson));
    }

    @Override
    public x.b get() {
        return provideClient(this.provider.get());
    }
}
