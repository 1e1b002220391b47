package teltaria.vm.easyioControl;

/**
 * This class is intended to be populated by the compiler:  it has a method
 * "void bootstrap()" whose job is to call the appropriate _sInit() methods.
 */
public class JsvmBootstrap
{
  public static void bootstrap()
  {
    // Must run before any findProp call, since it sizes the shared slot-name buffer.
    GenericTable._sInit();
  }
}
