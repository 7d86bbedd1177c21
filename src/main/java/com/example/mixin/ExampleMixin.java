/*
 * An empty class with no fields, methods or mixin annotations.
 */
package com.example.mixin;

public class ExampleMixin {
}
