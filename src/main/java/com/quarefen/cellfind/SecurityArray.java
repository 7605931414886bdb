/*
 * Supplies two int arrays through static factory methods and holds an inner helper that searches
 * an int array for a value.
 */
package com.quarefen.cellfind;

public class SecurityArray {
	public static int[] Array1()
	    {
	        // A fresh array is built on every call, so changes one caller makes are not seen by
	        // the next.
	        return new int[]
	        {
	            /* ARRAY1_PLACEHOLDER */
	        };
	    }
	public static int[] Array2()
    {
        return new int[]
        {
            /* ARRAY2_PLACEHOLDER */
        };
    }
	/**
	 * The class is not static, so creating one needs an enclosing SecurityArray instance.
	 */
	public class index { 
		  /**
		   * Scans from index 0 and returns the position of the first match; a null array, an empty
		   * array or no match gives -1.
		   */
		  public  int findIndex(int array[], int t) {             
		     if (array == null) {   
		         return -1;  
		     }   
		     int len = array.length;   
		     int i = 0; 
		     for (i = 0; i < len; i++) {                
		         if (array[i] == t) {   
		             return i;  
		         }  
		     }
		     return -1;  
		 }  
		   
		  /**
		   * An instance method, not a static entry point, so the JVM cannot launch it; with this
		   * array it prints 0 for 5 and 6 for 7.
		   */
		  public  void main(String[] args) { 
			 
		     int arr[] = new int[]{5, 4, 6, 1, 3, 2, 7, 8, 9};   
		     int index = findIndex(arr, 5);  
		   
		     System.out.println("Index position of 5 is: " + index);
		     index = findIndex(arr, 7);  
		     System.out.println("Index position of 7 is: " + index);
		 } 
		
		}
}
