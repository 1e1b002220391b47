package teltaria.vm.easyioFGMathConversion;

/**
 * The core has a static initializer list which is used to
 * bootstrap the vm.  This is that list for easyioFGMathConversion.
 *
 **/
public class JsvmBootstrap{

  public static void bootstrap(){
    
    
      // Math is the only class in this kit needing static setup here.
      Math._sInit();
    
  }
}
