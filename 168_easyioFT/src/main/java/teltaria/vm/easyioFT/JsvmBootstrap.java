package teltaria.vm.easyioFT;

public class JsvmBootstrap
{
////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

  /**
   * Initializes the static data of Lib.
   */
  public static void bootstrap()
  {
    // Runs Lib's static initialization, which calls _iInit on the shared dns_params block.
    Lib._sInit();
  }

}
