package teltaria.vm.easyioFCSchedule;

/**
 * bootstrap() is empty, so this kit does no work at startup.
 */
public class JsvmBootstrap
{

  // Nothing to bootstrap for this kit.
  public static void bootstrap()
  {
  }

}
