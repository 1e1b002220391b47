/*
 * Holds a single long result that Lib_n.CallFunc fills in.
 */
package teltaria.vm.easyioFG;

public class Param__Long {

    public long Out;;
  
    
    public void _iInit() {
      return;
    }
  
  }
