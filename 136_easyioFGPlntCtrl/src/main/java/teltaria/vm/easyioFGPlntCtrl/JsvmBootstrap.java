/*
 * Runs the static initialisers of PlSeq and then Stage.
 */
package teltaria.vm.easyioFGPlntCtrl;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    PlSeq._sInit();
    Stage._sInit();
  }
}
