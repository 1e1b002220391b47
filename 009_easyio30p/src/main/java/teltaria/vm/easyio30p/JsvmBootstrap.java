package teltaria.vm.easyio30p;

/**
 * JsvmBootstrap - runs the static initializers of the kit's components
 */
public class JsvmBootstrap
{

   /**
    * This runs each listed component's static init, including the Status components' shared data
    * buffers.
    */
   public static void bootstrap()
   {
      AnalogInputStatus._sInit();
      AnalogOutputStatus._sInit();
      DigitalInputStatus._sInit();
      DigitalOutputStatus._sInit();
   }
}
