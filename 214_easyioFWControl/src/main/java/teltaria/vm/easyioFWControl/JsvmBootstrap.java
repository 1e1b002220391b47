/*
 * Provides a static bootstrap hook whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFWControl;

public class JsvmBootstrap {

    public static void bootstrap() {
    }
}
