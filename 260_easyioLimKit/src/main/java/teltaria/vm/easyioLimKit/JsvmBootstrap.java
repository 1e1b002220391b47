package teltaria.vm.easyioLimKit;

/**
 * This class is used by the javascript VM to bootstrap
 * its Java Native mappings
 */
public class JsvmBootstrap
{
////////////////////////////////////////////////////////////////
// Bootstrap
////////////////////////////////////////////////////////////////

  public static void bootstrap()
  {
    // Initializes tempHex so getHexStr can be used.
    ByteSwapUtil._sInit();
  }

}
