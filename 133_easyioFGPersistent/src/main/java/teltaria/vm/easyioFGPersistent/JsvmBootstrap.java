package teltaria.vm.easyioFGPersistent;

/**
 * JsvmBootstrap runs the kit's static initialization.
 */
public class JsvmBootstrap {
  public static void bootstrap()
  {
    // persistentPoint is the only type here with static setup to run.
    persistentPoint._sInit();
  }
}
