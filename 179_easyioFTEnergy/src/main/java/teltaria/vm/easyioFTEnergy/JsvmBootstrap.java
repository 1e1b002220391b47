/*
 * Startup hook: bootstrap() runs openWeather's static initializer, _sInit.
 */
package teltaria.vm.easyioFTEnergy;

@SuppressWarnings("all")
public class JsvmBootstrap {

    public JsvmBootstrap() {
    }

    public static void bootstrap() {
        openWeather._sInit();
    }
}
