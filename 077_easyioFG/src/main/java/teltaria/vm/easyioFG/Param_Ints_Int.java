/*
 * Carries two int inputs and an int result for Lib_n.CallFunc.
 */
package teltaria.vm.easyioFG;

public class Param_Ints_Int {

    public int In1;
    public int In2;
    public int Out;
  
    
    public void _iInit() {
      return;
    }
  
  }
