/*
 * Bootstrap entry that runs FgSerialPort's static initialization, which initializes the shared
 * parameter block.
 */
package teltaria.vm.easyioFGSerial;

public class JsvmBootstrap {
    public static void bootstrap()
    {
        FgSerialPort._sInit();
    }
}
