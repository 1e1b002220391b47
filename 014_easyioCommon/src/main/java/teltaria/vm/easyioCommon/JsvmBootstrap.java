/*
 * bootstrap runs this kit's one-time static setup by calling Util._sInit.
 */
package teltaria.vm.easyioCommon;

public class JsvmBootstrap
{
    public static void bootstrap()
    {
        teltaria.vm.easyioCommon.Util._sInit();
    }

} // BootStrap
