/*
 * Holds a single int result that Lib_n.CallFunc fills in.
 */
package teltaria.vm.easyioFG;

public class Param__Int {

    public int Out;;
  
    
    public void _iInit() {
      return;
    }
  
  }
