package teltaria.vm.easyioFTSensor;

public class JsvmBootstrap
{
////////////////////////////////////////////////////////////////
// Bootstrap
////////////////////////////////////////////////////////////////

  /**
   * Invokes the _sInit() methods needed by this kit.
   */
  static public void bootstrap()
  {
    // Sizes the shared slot-name buffer before the stream bound to it is used.
    PresetTempTable._sInit();
  }  
    
}
