/*
 * Presents the slice from start (inclusive) to end (exclusive) of an int array as a fixed-size
 * List<Integer> view. Reads and set() go straight to the shared array, so writes through the list
 * change the array and every view over it. Indexes given by callers are relative to start and
 * shifted by start before use, and search results are shifted back. subList builds another view
 * over the same array, while toIntArray returns a copy of the slice.
 */
package com.google.common.primitives;

import arrays.IntArrays;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import com.google.common.base.Preconditions;

public final class a_2 extends AbstractList<Integer> implements RandomAccess, Serializable {
   final int[] array;
   /**
    * Elements live in array[start] through array[end - 1], and size is end - start.
    */
   final int start;
   final int end;
   private static final long serialVersionUID = 0L;

   public a_2(int[] array) {
      this(array, 0, array.length);
   }

   public a_2(int[] array, int start, int end) {
      this.array = array;
      this.start = start;
      this.end = end;
   }

   public boolean isEmpty() {
      return false;
   }

   public int size() {
      return end - start;
   }

   public Integer get(int index) {
      Preconditions.checkElementIndex(index, this.size());
      // With start 3, get(2) reads array[5].
      return this.array[start + index];
   }

   public boolean contains(@CheckForNull Object o) {
      // A null or non-Integer argument gives false without searching.
      return o instanceof Integer && IntArrays.indexOf(this.array, (Integer)o, start, end) != -1;
   }

   public int indexOf(@CheckForNull Object o) {
      if (!(o instanceof Integer)) {
         return -1;
      } else {
         int i = IntArrays.indexOf(this.array, (Integer)o, start, end);
         // The search returns an absolute array position: with start 3, a hit at 5 becomes index
         // 2.
         return i >= 0 ? i - start : -1;
      }
   }

   public int lastIndexOf(@CheckForNull Object o) {
      if (!(o instanceof Integer)) {
         return -1;
      } else {
         int target = (Integer)o;
         // Scanning backward from end - 1 makes the first hit the last occurrence.
         for(int i = end - 1; i >= start; --i) {
            if (this.array[i] == target) {
               return i - start;
            }
         }

         return -1;
      }
   }

   public Integer set(int index, Integer element) {
      Preconditions.checkElementIndex(index, this.size());
      int oldValue = this.array[start + index];
      // Unboxing a null element throws NullPointerException before the array is touched.
      this.array[start + index] = element;
      return oldValue;
   }

   public List<Integer> subList(int fromIndex, int toIndex) {
      int size = this.size();
      Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
      if (fromIndex == toIndex) {
         return Collections.emptyList();
      } else {
         // With start 2, subList(1, 4) becomes a view over array[3] through array[5] of the same
         // array.
         return new a_2(this.array, start + fromIndex, start + toIndex);
      }
   }

   public boolean equals(@CheckForNull Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof a_2) {
         a_2 that = (a_2)o;
         int size = this.size();
         if (that.size() != size) {
            return false;
         } else {
            for(int i = 0; i < size; ++i) {
               // Two views are compared element by element without boxing, and other lists fall
               // back to AbstractList.equals.
               if (this.array[start + i] != that.array[that.start + i]) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return super.equals(o);
      }
   }

   public int hashCode() {
      int result = 1;
      for(int i = start; i < end; ++i) {
         // This uses the List.hashCode formula, and Integer's hash is its value, so the result
         // matches equal lists of Integer.
         result = 31 * result + this.array[i];
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder(this.size() * 5);
      // The first element is appended before the loop so that ", " falls only between elements.
      builder.append('[').append(this.array[start]);
      int i = start;
      while (true) {
         ++i;
         if (i >= end) {
            return builder.append(']').toString();
         }

         builder.append(", ").append(this.array[i]);
      }
   }

   public int[] toIntArray() {
      return Arrays.copyOfRange(this.array, start, end);
   }
}
