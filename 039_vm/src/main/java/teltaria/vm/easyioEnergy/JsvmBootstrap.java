package teltaria.vm.easyioEnergy;

public class JsvmBootstrap
{

 //////////////////////////////////////////////////////////////////////////
 // Lifecycle
 //////////////////////////////////////////////////////////////////////////
 /**
  * Bootstrap all '_sInit' methods from the easyioEnergy kit.
  */
  public static void bootstrap()
  {
    // Each class's static setup runs once here; this is where Util's shared string buffer gets its
    // size.
    Util._sInit();
    openWeather._sInit();
    weatherYahoo._sInit();
  }
}
