package teltaria.vm.easyioFTEnergy;

@SuppressWarnings("all")
public class JsvmBootstrap {

    public JsvmBootstrap() {
    }

    /**
     * Performs the kit's static setup; openWeather, whose _sInit this called, stays out of the build.
     */
    public static void bootstrap() {
    }
}
