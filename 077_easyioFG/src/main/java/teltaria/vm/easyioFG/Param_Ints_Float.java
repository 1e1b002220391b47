/*
 * Carries two int inputs and a float result for Lib_n.CallFunc.
 */
package teltaria.vm.easyioFG;

public class Param_Ints_Float {

    public int In1;
    public int In2;
    public float Out;
  
    
    public void _iInit() {
      return;
    }
  
  }
