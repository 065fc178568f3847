/*
 * Fixed base URLs for the API and the display site, in dev and production pairs.
 */
package com.example.slidelly

const val BASE_DEV_API_URL = "http://192.168.1.61:8000"
const val BASE_PROD_API_URL = "https://api.vendor.example"
const val BASE_DEV_DISPLAY_URL = "http://192.168.1.61:5173"
const val BASE_PROD_DISPLAY_URL = "https://app.vendor.example"
