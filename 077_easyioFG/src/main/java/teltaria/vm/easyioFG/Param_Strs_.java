/*
 * Carries three string inputs and no result for Lib_n.CallFunc.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;

public class Param_Strs_ {

    public StrRef In1;
    public StrRef In2;
    public StrRef In3;  
    
    public void _iInit() {
      return;
    }
  
  }
