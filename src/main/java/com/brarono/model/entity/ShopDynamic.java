package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A news item in a shop's dynamic list. Nothing reads its fields yet.
 */
public class ShopDynamic implements Serializable {
}
