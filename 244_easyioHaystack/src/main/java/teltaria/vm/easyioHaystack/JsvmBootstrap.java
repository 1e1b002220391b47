/*
 * Runs the static initialisers of Haystack, HaystackTag and HaystackNetwork, in that order.
 */
package teltaria.vm.easyioHaystack;

  public class JsvmBootstrap
  {
    public static void bootstrap()
    {
      Haystack._sInit();
      HaystackTag._sInit();
      HaystackNetwork._sInit();
    }
  }
