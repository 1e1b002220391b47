package teltaria.vm.easyioFGNtp;

/**
 * Bootstrap hook for the javasedona simulator; this kit
 * needs no extra initialization.
 */
public class JsvmBootstrap
{
  /**
   * The body is empty, so calling it any number of times has no effect.
   */
  public static void bootstrap()
  {
  }  

}
