/*
 * Bootstrap entry point that runs smsNative's static initialization.
 */
package teltaria.vm.easyioFGSms;

public class JsvmBootstrap {
public static void bootstrap() {
smsNative._sInit();
}
}
