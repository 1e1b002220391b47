package teltaria.vm.easyioFCHVAC;

/**
 * Bootstrap hook for this kit.
 */
public class JsvmBootstrap
{
  /** Nothing to do for this kit. */
  public static void bootstrap() {}
}
