/*
 * Plain holder for eight holiday dates, each kept as a short year with byte month and day. It has
 * no logic, and _iInit leaves every field at zero.
 */
package teltaria.vm.easyioComponent;

public class SDHolidaySet 
{
    public short year1; 
    public byte month1; 
    public byte day1;
    
    public short year2;
    public byte month2; 
    public byte day2;
    
    public short year3;
    public byte month3;
    public byte day3; 
    
    public short year4;
    public byte month4;
    public byte day4;
    
    public short year5;
    public byte month5; 
    public byte day5; 
    
    public short year6;
    public byte month6; 
    public byte day6; 
    
    public short year7;
    public byte month7; 
    public byte day7;
    
    public short year8;
    public byte month8; 
    public byte day8;


     public void _iInit() 
     {
     }
}
