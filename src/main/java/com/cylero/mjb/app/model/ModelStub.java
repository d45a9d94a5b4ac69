package com.cylero.mjb.app.model;

/**
 * Empty placeholder model type with no fields or behaviour.
 */
public class ModelStub {
}
