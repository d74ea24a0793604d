/*
 * Splits a non-negative int into decimal digits written right-aligned at the end of an array, and
 * returns the index of the most significant digit written. Slots before that index are left
 * untouched.
 */
package com.melverio.game.opengl;

public class DigitUtil {
  
    /**
     * 305 with len 5 fills slots 2..4 with 3, 0, 5 and returns 2. Zero writes only the last slot
     * and returns len - 1. A number with more than len digits keeps only its lowest len digits and
     * returns 0.
     */
    public static int intToDigits(int num, int[] digits, int len){
        int sigle = num % 10;
        digits[len - 1] = sigle;
        num -= sigle;
        int lastdiv = 10;
        int divisor = 100;
        int i;
        for (i = len - 2; i >= 0; i--) {
            if (num >= lastdiv) {
                sigle = num % divisor;
                digits[i] = sigle / lastdiv;
                num -= sigle;
                lastdiv = divisor;
                divisor *= 10;
            } else {
                break;
            }
        }
        return i + 1;
    }
    

    public static int intToDigits(int num, int[] digits) {
        return intToDigits(num, digits, digits.length);
    }
    
    /**
     * Same layout as intToDigits across the whole array, but stores the characters '0' to '9'.
     */
    public static int intToChar(int num, char[] digits){
        int len = digits.length;
        
        int sigle = num % 10;
        digits[len - 1] = (char) (sigle + '0');
        num -= sigle;
        int lastdiv = 10;
        int divisor = 100;
        int i;
        for (i = len - 2; i >= 0; i--) {
            if (num >= lastdiv) {
                sigle = num % divisor;
                digits[i] = (char) ((sigle / lastdiv) + '0');
                num -= sigle;
                lastdiv = divisor;
                divisor *= 10;
            } else {
                break;
            }
        }
        return i + 1;
    }
}
